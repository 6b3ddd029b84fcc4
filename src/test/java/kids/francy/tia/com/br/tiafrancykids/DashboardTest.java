/*
 * Robolectric tests for the dashboard, social and info screens, each driven by clicking a view and
 * checking the intent the activity then started. setUp creates the Firebase init provider before
 * any activity is built and keeps a shadow of the package manager. installViewer and
 * installFacebook use that shadow to change what the app finds installed partway through a test,
 * so a later tap in the same test takes a different branch. For that reason each test asserts the
 * fallback before it installs anything.
 */
package kids.francy.tia.com.br.tiafrancykids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Set again in setUp before every test, so packages installed by one test do not carry over to
     * the next.
     */
    private ShadowPackageManager packageManager;

    @Before
    public void setUp() {
        // Runs before any activity is built in the test.
        Host.createProviders();
        packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    private Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Draining the main looper runs work posted by the click. getNextStartedActivity then
        // removes the oldest recorded intent, so each tap yields the intent from its own click, or
        // null if nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private MainActivity dashboard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever was queued while the activity was created, started and resumed.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Lets an app of this package take ACTION_VIEW on the scheme. */
    private void installViewer(String packageName, String scheme) {
        // The shadow only records this component, so no such class has to exist.
        ComponentName viewer = new ComponentName(packageName, packageName + ".Viewer");
        packageManager.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit startActivity intents resolve only against filters that carry CATEGORY_DEFAULT,
        // so without it the viewer would never match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packageManager.addIntentFilterForActivity(viewer, filter);
    }

    private void installFacebook(int versionCode) {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // The social screen branches on this number; the test uses 3002850 and 3002849, one apart,
        // to pin down the boundary.
        facebook.versionCode = versionCode;
        packageManager.installPackage(facebook);
    }

    @Test
    public void cardsOpenTheirScreens() {
        MainActivity main = dashboard();
        assertEquals(HomeActivity.class.getName(), tap(main, R.id.btn_brin).getComponent().getClassName());
        assertEquals(SocialActivity.class.getName(), tap(main, R.id.btn_soc).getComponent().getClassName());
        assertEquals(JogosActivity.class.getName(), tap(main, R.id.btn_Jogos).getComponent().getClassName());

        // The video card launches an ACTION_VIEW on a web URL rather than naming a component.
        Intent youtube = tap(main, R.id.btn_redes);
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        assertEquals("https://www.youtube.com/user/ExampleChannel", youtube.getDataString());

        // Each of the five cards must have a TranslateAnimation as the first animation recorded on
        // its view.
        for (int id : new int[]{R.id.cardTop, R.id.cardRight, R.id.cardLeft, R.id.cardLeft2, R.id.cardDireita}) {
            assertTrue(shadowOf((View) main.findViewById(id)).getAnimations().get(0) instanceof TranslateAnimation);
        }
    }

    @Test
    public void numberCardOpensWhatsAppElseTheDialer() {
        // Nothing that views https is installed yet, so the number card falls back to ACTION_DIAL
        // with a tel: URI.
        Intent dial = tap(dashboard(), R.id.btn_numero);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+5500000000000", dial.getDataString());

        // Once an https viewer from the WhatsApp package exists, a freshly built dashboard sends
        // the same number to that package instead.
        installViewer("com.whatsapp", "https");
        Intent whatsapp = tap(dashboard(), R.id.btn_numero);
        assertEquals("com.whatsapp", whatsapp.getPackage());
        // The message is form-encoded: spaces become '+' and the comma becomes %2C.
        assertEquals("https://api.whatsapp.com/send?phone=+5500000000000&text="
                        + "Oi+a+paz+do+Senhor%2C+gostaria+de+agendar+um+dia...",
                whatsapp.getDataString());
    }

    @Test
    public void facebookButtonsOpenTheAppByVersionElseTheWebPage() {
        SocialActivity social = Robolectric.buildActivity(SocialActivity.class).setup().get();
        // With no Facebook package installed, both buttons open their web pages.
        assertEquals("https://www.facebook.com/exampleprofile.group", tap(social, R.id.btn_fran_can).getDataString());
        assertEquals("https://www.facebook.com/example.person", tap(social, R.id.btn_tha_fb).getDataString());

        installFacebook(3002850);
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/example.person",
                tap(social, R.id.btn_tha_fb).getDataString());
        installFacebook(3002849);
        assertEquals("fb://page/<id_here>", tap(social, R.id.btn_fran_can).getDataString());
    }

    @Test
    public void instagramButtonsOpenTheAppElseTheWebPage() {
        // With checkActivities on, startActivity throws when no activity resolves the intent, so
        // the browser registered next is needed before even the web fallback can start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        installViewer("org.browser", "https");
        SocialActivity social = Robolectric.buildActivity(SocialActivity.class).setup().get();
        Intent web = tap(social, R.id.btn_fran_ins);
        // A null package leaves the web link to any https viewer instead of pinning it to the
        // Instagram app.
        assertNull(web.getPackage());
        assertEquals("https://www.instagram.com/exampleprofile", web.getDataString());

        // The Instagram app is registered for http, the scheme its app link uses; once it is
        // present, the intent names its package.
        installViewer("com.instagram.android", "http");
        Intent app = tap(social, R.id.btn_fran_ins_art);
        assertEquals("com.instagram.android", app.getPackage());
        assertEquals("http://instagram.com/_u/exampleprofile_art", app.getDataString());
    }

    @Test
    public void installerButtonToastsTheInstaller() {
        SocialActivity social = Robolectric.buildActivity(SocialActivity.class).setup().get();
        tap(social, R.id.btn_teste);
        // With no installer recorded, the toast reports false and null; after an installer name is
        // set, it reports true and that name.
        assertEquals("Status: false Local instalação: null", ShadowToast.getTextOfLatestToast());

        social.getPackageManager().setInstallerPackageName(social.getPackageName(), "com.android.vending");
        tap(social, R.id.btn_teste);
        assertEquals("Status: true Local instalação: com.android.vending", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void infoActivityShowsItsLayout() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // The content frame's first child is the root of the inflated layout, and that root's
        // first child must be a TextView showing the app name.
        ViewGroup layout = (ViewGroup) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(info.getString(R.string.app_name), ((TextView) layout.getChildAt(0)).getText().toString());
    }
}
