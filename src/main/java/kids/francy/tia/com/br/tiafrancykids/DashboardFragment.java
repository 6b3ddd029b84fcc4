/*
 * Builds a dashboard screen whose cards each open another screen of the app, a web link or a
 * messaging app when tapped, while five other cards play slide-in animations. onCreate copies two
 * optional string arguments into fields, and onCreateView then inflates the layout, attaches one
 * anonymous click listener per action card, loads four animations and assigns them to the animated
 * cards. The hosting activity, reached through getActivity(), is the context for every intent and
 * animation, so the wiring only works while the fragment is attached.
 */
package kids.francy.tia.com.br.tiafrancykids;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import java.net.URLEncoder;

/**
 * A simple {@link Fragment} subclass.
 */
public class DashboardFragment extends Fragment {
    /**
     * References to the five animated cards, set in onCreateView each time the view is built.
     */
    private CardView cardTop, cardRight, cardLeft, cardLeft2,cardDireita;

    // Parametros recebidos pelos argumentos
    private String param1Value;
    /**
     * Stay null when the fragment is created without an arguments bundle or when a key is missing.
     */
    private String param2Value;
    private DashboardListener dashboardListener;

    /**
     * The framework recreates fragments through a public no-argument constructor, so any data has
     * to come through the arguments bundle instead.
     */
    public DashboardFragment() {
        //fragment vazio, com construtor publico obrigatorio
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is called twice and may return null, so it is checked before each use.
        if (getArguments() != null) {
            // Bundle.getString returns null for an absent key, so each value can be null even when
            // arguments exist.
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        //Card BRINCAR
        CardView cardBrin = (CardView) view.findViewById(R.id.btn_brin);

        cardBrin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explicit intent built from the hosting activity, so the target must be an
                // activity declared in this app.
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                startActivity(intent);
            }
        });
        //Card REDES (YouTube)
        CardView cardRedes = (CardView) view.findViewById(R.id.btn_redes);

        cardRedes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Implicit view intent: the system picks whichever installed app handles this
                // https link.
                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                myIntent.setData(Uri.parse("https://www.youtube.com/user/ExampleChannel"));
                startActivity(myIntent);
            }
        });
        //CARD QTS Numero
        CardView carNumero = (CardView) view.findViewById(R.id.btn_numero);

        carNumero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is used as the context here and by the other cards, so a click arriving
                // while detached would fail at this point.
                PackageManager pm=getActivity().getPackageManager();
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);

                try {

                    // The try is needed because URLEncoder.encode declares
                    // UnsupportedEncodingException for the charset name.
                    String text = "Oi a paz do Senhor, gostaria de agendar um dia...";

                    // Encoding turns spaces into '+' and commas into %2C, so "Oi a paz" becomes
                    // "Oi+a+paz"; the phone part, with its leading '+', is concatenated unencoded.
                    String url = "https://api.whatsapp.com/send?phone="+"+"+"5500000000000" +"&text=" + URLEncoder.encode(text, "UTF-8");
                    // Pinning the package limits resolution to that one app, so resolveActivity
                    // returns null when it is not installed and the dial fallback runs.
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.setData(Uri.parse(url));
                    if (sendIntent.resolveActivity(pm) != null)
                        startActivity(sendIntent);
                    else {
                        // ACTION_DIAL only opens the dialer with the number filled in, so it needs
                        // no call permission.
                        Uri uri = Uri.parse("tel:" + "+"+"5500000000000");
                        Intent it = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(it);
                    }
                } catch (Exception e) {
                    // Any failure is only logged, so the tap has no visible effect.
                    e.printStackTrace();
                }
            }
        });
        //Card Redes Sociais
        CardView cardSocial = (CardView) view.findViewById(R.id.btn_soc);

        cardSocial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SocialActivity.class);
                startActivity(intent);
            }
        });
        //Card de Jogos
        CardView cardjogos = (CardView) view.findViewById(R.id.btn_Jogos);

        cardjogos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), JogosActivity.class);
                startActivity(intent);
            }
        });

        cardTop = (CardView) view.findViewById(R.id.cardTop);
        cardRight = (CardView) view.findViewById(R.id.cardRight);
        cardLeft = (CardView) view.findViewById(R.id.cardLeft);
        cardLeft2 = (CardView) view.findViewById(R.id.cardLeft2);
        cardDireita = (CardView) view.findViewById(R.id.cardDireita);

        // The animations are set rather than started, so each one plays when its card is first
        // drawn.
        Animation animaCimaBaixo = AnimationUtils.loadAnimation(getActivity(),R.anim.anime_botton_to_top);
        Animation animaBaixoCima = AnimationUtils.loadAnimation(getActivity(),R.anim.anime_top_to_botton);
        Animation animaDireitaEsquerda = AnimationUtils.loadAnimation(getActivity(),R.anim.anime_right_to_left);
        Animation animaEquerdaDireita = AnimationUtils.loadAnimation(getActivity(),R.anim.anime_left_to_right);

        cardLeft2.setAnimation(animaCimaBaixo);
        cardTop.setAnimation(animaBaixoCima);
        cardRight.setAnimation(animaDireitaEsquerda);
        cardLeft.setAnimation(animaEquerdaDireita);
        // cardRight and cardDireita share one Animation object, so they move in step.
        cardDireita.setAnimation(animaDireitaEsquerda);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference on detach so the fragment keeps nothing from its former
        // host.
        dashboardListener = null;
    }


    /**
     * Has no methods; it only gives the listener field a type.
     */
    public interface DashboardListener {
    }
}
