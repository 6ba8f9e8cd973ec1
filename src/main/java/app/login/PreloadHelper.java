package app.login;

import app.gift.FaceResourceManager;

/**
 * Loads ahead of use what the first screens show: the face (emoticon) resources, so that
 * FaceResourceManager.getFaceResource answers from memory. Run on start, after each login and when
 * the server tells the client (system message 160001) to load again.
 */
public class PreloadHelper {
    public static final PreloadHelper INSTANCE = new PreloadHelper();

    public void preload() {
        FaceResourceManager.getInstance().preload();
    }
}
