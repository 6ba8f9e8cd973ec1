package app.contract3;

import app.room.ui2.EffectListSlice;

import java.util.List;

public interface EffectContract {

    /**
     * Feeds the atmosphere sound panel: its items, playing one, stopping, and the volume bar.
     */
    interface Provider {

        List<EffectListSlice.EffectItem> loadItems();


        void play(String path, String name);


        void stop();


        void setVolume(int volume);
    }
}
