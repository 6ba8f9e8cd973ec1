/*
 * Holds one game's id, icon and name, with getters and setters and no checks. The full constructor
 * takes gameId first, then icon, then name, which differs from the field order, so the two String
 * arguments can be swapped without a compile error.
 */
package com.branebex.kuoquan.common.bean;

public class GameConfigItem {
    private String gameIcon;
    private long gameId;
    private String gameName;

    public GameConfigItem(long gameId, String gameIcon, String gameName) {
        this.gameId = gameId;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
    }

    public GameConfigItem() {
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public long getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
}
