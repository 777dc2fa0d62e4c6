package elmevan.apps.networkrefresher;

import b.o.e_2;
import b.o.f;

public class App extends f {
    @Override
    public void onCreate() {
        // The base class's onCreate runs first, before e_2.e receives this application.
        super.onCreate();
        e_2.e(this);
    }
}
