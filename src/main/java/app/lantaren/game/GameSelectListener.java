package app.lantaren.game;

/**
 * Told which row of the game list was tapped.
 */
public interface GameSelectListener {
    void onSelected(int position);
}
