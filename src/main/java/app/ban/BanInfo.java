/*
 * Read-only contract exposing two long values and a reason string for a ban.
 */
package app.ban;

public interface BanInfo {
    long getBanTime();

    long getBanExpireTime();

    String getBanReason();
}
