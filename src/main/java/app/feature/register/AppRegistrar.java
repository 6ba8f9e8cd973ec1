package app.feature.register;

import org.greenrobot.eventbus.EventBus;

public class AppRegistrar {

    public static void register(){
        // Posts the day-change event, which TimingGiftManager handles.
        EventBus.getDefault().post(new AppRegistrar());
    }

}
