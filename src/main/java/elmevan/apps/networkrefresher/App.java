package elmevan.apps.networkrefresher;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class App extends MultiDexApplication {
    @Override
    public void onCreate() {
        // The base class's onCreate runs first, before MultiDex.install receives this application.
        super.onCreate();
        MultiDex.install(this);
    }
}
