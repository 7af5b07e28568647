package in.syrevex.app;

import android.app.Application;
import android.content.Context;

import in.syrevex.app.ui.actionbar.Theme;
import in.syrevex.app.utils.UserConfig;

public class MyApplication extends Application {

    public static volatile Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        // Theme and the account are read by the first screen's onCreate, so they are ready here.
        Theme.loadTheme(applicationContext);
        UserConfig.getInstance();
    }
}
