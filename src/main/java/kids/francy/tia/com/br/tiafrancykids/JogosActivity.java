/*
 * Game menu screen. One method opens VelhaActivity directly, and the memory-game card opens a
 * dialog where the user picks one or two players. Each choice stacks a second dialog that collects
 * names and shows a toast for an empty one. With valid names it starts MemoriaaloneActivity with
 * the extra "nome", or MemoriaActivity with "nome1" and "nome2". Back buttons dismiss only their
 * own name dialog, and touching outside does not close any of the three dialogs.
 */
package kids.francy.tia.com.br.tiafrancykids;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public class JogosActivity extends AppCompatActivity {
    /**
     * Stored as a field, but it is only used inside onCreate to attach the memory-game listener.
     */
    private CardView memoriaButton;


    /**
     * Public and taking a single View, which is the signature a layout's android:onClick attribute
     * can call; it launches VelhaActivity with no extras.
     */
    public void btn_abeju(View view) {
        startActivity(new Intent(this, VelhaActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jogos);
        memoriaButton = findViewById(R.id.btn_memoria);
        memoriaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click inflates a fresh alertdialog_menu view and builds a new dialog, so
                // nothing is reused between clicks.
                AlertDialog.Builder builder = new AlertDialog.Builder(JogosActivity.this);
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.alertdialog_menu, null);
                builder.setView(dialogView);
                EditText nickname = dialogView.findViewById(R.id.nomeInfo);
                final Dialog dialog = builder.create();
                // A transparent window background lets the inflated layout's own shape show
                // instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The player buttons live in the menu view, and each one opens its own name dialog
                // on top of the menu, which stays showing.
                Button playerUm = dialogView.findViewById(R.id.player1);
                playerUm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The inner builder, inflater, dialogView and dialog shadow the outer
                        // ones, so the handlers below refer to the name dialog, not the menu.
                        AlertDialog.Builder builder = new AlertDialog.Builder(JogosActivity.this);
                        LayoutInflater inflater = getLayoutInflater();
                        View dialogView = inflater.inflate(R.layout.custom_aleartdialoghome, null);
                        TextView playerOne = dialogView.findViewById(R.id.fimjogo);
                        // Reuses the custom_aleartdialoghome layout and relabels its fimjogo text
                        // as a name prompt.
                        playerOne.setText("Seu nome :");
                        builder.setView(dialogView);
                        // Looked up in this dialog's view, so it reads the name typed here rather
                        // than a field with the same id in the menu view.
                        EditText nickname = dialogView.findViewById(R.id.nomeInfo);
                        final AlertDialog dialog = builder.create();
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        ImageButton buttonPlay = dialogView.findViewById(R.id.comeca);
                        buttonPlay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The text is read at click time. An empty field shows a toast and
                                // keeps the dialog open, while a name of only spaces passes
                                // because only isEmpty is checked.
                                if(nickname.getText().toString().isEmpty()){
                                    Toast.makeText(getApplicationContext(), "Nome está vazio!", Toast.LENGTH_SHORT).show();
                                }else {
                                    String nicknameone = nickname.getText().toString();
                                    // Started through the application context, which has no
                                    // activity task, so FLAG_ACTIVITY_NEW_TASK is added to allow
                                    // the launch.
                                    Intent intent = new Intent(getApplicationContext(), MemoriaaloneActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // The single player's name travels under the key nome.
                                    intent.putExtra("nome", nicknameone);
                                    Context context = getApplicationContext();
                                    context.startActivity(intent);
                                }
                            }
                        });
                        ImageButton buttonVoltar = dialogView.findViewById(R.id.voltar);
                        buttonVoltar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closes only this name dialog; the menu dialog beneath it stays
                                // visible.
                                dialog.dismiss();
                            }
                        });
                        // Set before show so a tap outside cannot drop the typed name; this flag
                        // does not stop the back key from cancelling.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                });
                Button playerDois = dialogView.findViewById(R.id.player2);
                playerDois.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(JogosActivity.this);
                        LayoutInflater inflater = getLayoutInflater();
                        // The two-player variant uses custom_aleartdialoghome2, which has a
                        // separate field for each player.
                        View dialogView = inflater.inflate(R.layout.custom_aleartdialoghome2, null);
                        builder.setView(dialogView);
                        EditText playerOne = dialogView.findViewById(R.id.infoPlayer1);
                        EditText playerTwo = dialogView.findViewById(R.id.infoPlayer2);
                        final AlertDialog dialog = builder.create();
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        ImageButton buttonPlay = dialogView.findViewById(R.id.comeca);
                        buttonPlay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Checked in order: an empty first name is reported first, and the
                                // second is checked only when the first is filled, so each click
                                // shows at most one toast.
                                if(playerOne.getText().toString().isEmpty()){
                                    Toast.makeText(getApplicationContext(), "Primeiro jogador está vazio!", Toast.LENGTH_SHORT).show();

                                } else if(playerTwo.getText().toString().isEmpty()){
                                    Toast.makeText(getApplicationContext(), "Segundo jogador está vazio!", Toast.LENGTH_SHORT).show();

                                } else {
                                    String nomeum = playerOne.getText().toString();
                                    String nomedois = playerTwo.getText().toString();
                                    Intent intent = new Intent(getApplicationContext(), MemoriaActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // The keys nome1 and nome2 carry the first and second player
                                    // names in the order they were entered.
                                    intent.putExtra("nome1", nomeum);
                                    intent.putExtra("nome2", nomedois);
                                    Context context = getApplicationContext();
                                    context.startActivity(intent);
                                }
                            }
                        });
                        ImageButton buttonVoltar = dialogView.findViewById(R.id.voltar);
                        buttonVoltar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                });
                // The menu itself is shown last, after both player listeners are attached.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
    }


}
