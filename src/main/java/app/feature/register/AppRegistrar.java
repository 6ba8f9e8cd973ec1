package app.feature.register;

import app.event.EventDispatcher;

public class AppRegistrar {

    public static void register(){
        // Each call registers another new instance with the dispatcher.
        EventDispatcher.getInstance().register(new AppRegistrar());
    }

}
