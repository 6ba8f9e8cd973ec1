package app.feature.register;

import org.greenrobot.eventbus.EventBus;

public class AppRegistrar {

    public static void register(){
        // Each call registers another new instance with the dispatcher.
        EventBus.getDefault().register(new AppRegistrar());
    }

}
