/*
 * Shows a static information screen by inflating the activity_info layout; it holds no state or
 * logic.
 */
package kids.francy.tia.com.br.tiafrancykids;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class InfoActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
    }
}
