package kids.francy.tia.com.br.tiafrancykids;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Static screen opened by the card BRINCAR. It only inflates activity_home and keeps no state.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing is saved or restored, so savedInstanceState matters only to super.
        setContentView(R.layout.activity_home);
    }
}
