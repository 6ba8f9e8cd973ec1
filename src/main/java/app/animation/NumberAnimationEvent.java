package app.animation;

public class NumberAnimationEvent {
    public int type;
    public int count;
    public int level;
}
