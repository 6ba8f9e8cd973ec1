package app.model.payload;

/**
 * level is public and mutable, so any receiver can change it.
 */
public class LevelPayload {
    public int level;

    public LevelPayload(int level) {
        this.level = level;
    }
}
