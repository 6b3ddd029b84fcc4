package kids.francy.tia.com.br.tiafrancykids;

import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;

/**
 * What the phone does for the app and Robolectric does not: it creates the manifest's content
 * providers at start, among them FirebaseInitProvider, which sets up the default FirebaseApp.
 */
public final class Host {
    /**
     * Only static helpers; never instantiated.
     */
    private Host() {
    }

    public static void createProviders() {
        // The authority follows Firebase's applicationId plus ".firebaseinitprovider" form.
        Robolectric.setupContentProvider(FirebaseInitProvider.class,
                "kids.francy.tia.com.br.tiafrancykids.firebaseinitprovider");
    }
}
