/*
 * Shows a screen of buttons that each open a social profile, preferring the native app and falling
 * back to the web page. The two Facebook buttons detect the app through PackageManager and pick a
 * deep-link format from its version code, while the three Instagram buttons launch an intent
 * pinned to the app and catch ActivityNotFoundException to fall back to a browser. teste reports,
 * in a Toast, which installer package put this app on the device and whether it is one of two
 * accepted store packages.
 */
package kids.francy.tia.com.br.tiafrancykids;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social);
        // Each button is looked up in activity_social, so the layout must contain all five ids or
        // the setOnClickListener call below fails.
        Button btnFacebookPage = (Button) findViewById(R.id.btn_fran_can);

        btnFacebookPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String facebookId = "exampleprofile.group";

                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent,
                    // which sends control to the web fallback below.
                    int versionCode = getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
                    String faceUrl = "https://www.facebook.com/" + facebookId;
                    if (versionCode >= 3002850) {
                        //newer versions
                        Uri uri = Uri.parse("fb://facewebmodal/f?href=" + faceUrl);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));

                    } else {
                        //old versions
                        Uri uri = Uri.parse("fb://page/<id_here>");
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    //no facebook installed: opens the web page
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleprofile.group"
                    ));
                    startActivity(intent);
                }

            }
        });
        Button btnInstagram = (Button) findViewById(R.id.btn_fran_ins);

        btnInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String instagramId = "exampleprofile";

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The _u path together with setPackage targets the Instagram app directly;
                    // when it is missing, startActivity throws ActivityNotFoundException.
                    intent.setData(Uri.parse("http://instagram.com/_u/" + instagramId));
                    intent.setPackage("com.instagram.android");
                    startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    //no INstagram installed: open a web browser
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/" + instagramId));
                    startActivity(intent);
                }
            }
        });
        Button btnInstagramArt = (Button) findViewById(R.id.btn_fran_ins_art);

        btnInstagramArt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the previous button with a different profile id.
                String instagramId = "exampleprofile_art";

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://instagram.com/_u/" + instagramId));
                    intent.setPackage("com.instagram.android");
                    startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    //no INstagram installed: open a web browser
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/" + instagramId));
                    startActivity(intent);
                }
            }
        });
        Button btnFacebookProfile = (Button) findViewById(R.id.btn_tha_fb);

        btnFacebookProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same version check as the page button; the fallback URL below again repeats this
                // id as a literal.
                String facebookId = "example.person";

                try {
                    int versionCode = getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
                    String faceUrl = "https://www.facebook.com/" + facebookId;
                    if (versionCode >= 3002850) {
                        //newer versions
                        Uri uri = Uri.parse("fb://facewebmodal/f?href=" + faceUrl);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));

                    } else {
                        //old versions
                        Uri uri = Uri.parse("fb://page/<id_here>");
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    //no facebook installed: opens the web page
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.person"));
                    startActivity(intent);
                }

            }
        });
        Button btnInstagramProfile = (Button) findViewById(R.id.btn_tha_inst);

        btnInstagramProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same Instagram flow as above, for a third profile id.
                String instagramId = "example.person";

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://instagram.com/_u/" + instagramId));
                    intent.setPackage("com.instagram.android");
                    startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    //no INstagram installed: open a web browser
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/" + instagramId));
                    startActivity(intent);
                }
            }
        });
    }

    public void teste(View view) {
        // Accepted installer packages, compared by exact string match.
        List<String> validInstallerPackages = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));

        // Returns null when no installer is recorded, for example an APK installed over adb.
        String installer = getPackageManager().getInstallerPackageName(getPackageName());
        // A null installer counts as invalid: "com.android.vending" yields true, null yields false
        // and the Toast then shows "null" as the location.
        Boolean validInstaller = (installer != null && validInstallerPackages.contains(installer));

        // Shows whether the APK was installed from Google Play, together with the installer package
        Toast.makeText(getApplicationContext(), "Status: " + validInstaller + " Local instalação: " + installer, Toast.LENGTH_LONG).show();
    }
}
