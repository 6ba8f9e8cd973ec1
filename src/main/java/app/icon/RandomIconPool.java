/*
 * Hands out mipmap resource IDs from three fixed arrays in random order, with one list per kind,
 * so no icon of a kind repeats until every icon of that kind has been given out. Each next method
 * builds a mutable copy of its array when its list is null or empty, then removes and returns a
 * random element. The lists live on the object, so callers sharing the instance from getInstance
 * share one no-repeat cycle per kind.
 */
package app.icon;

import com.branebex.kuoquan.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Hands out icons in random order without repeats; a pool is refilled once it runs empty.
 */
public class RandomIconPool {
    /**
     * IDs not yet handed out in the current cycle; each starts null and is created by the first
     * matching next call. Because they are public, outside code can replace or empty them, which
     * only causes an earlier refill.
     */
    public List<Integer> remainingJoinRoomIcons;
    public List<Integer> remainingInviteIcons;
    public List<Integer> remainingFailedIcons;

    /**
     * The source arrays are never modified; each refill copies one into a new ArrayList, since the
     * fixed-size list from Arrays.asList alone would reject remove.
     */
    public static final Integer[] joinRoomIcons = {
            R.mipmap.ic_mx_join_room_1,
            R.mipmap.ic_mx_join_room_2,
            R.mipmap.ic_mx_join_room_3,
            R.mipmap.ic_mx_join_room_4,
            R.mipmap.ic_mx_join_room_5,
            R.mipmap.ic_mx_join_room_6,
            R.mipmap.ic_mx_join_room_7,
            R.mipmap.ic_mx_join_room_8,
            R.mipmap.ic_mx_join_room_9,
    };
    public static final Integer[] inviteIcons = {
            R.mipmap.ic_invite_mx_1,
            R.mipmap.ic_invite_mx_2,
            R.mipmap.ic_invite_mx_3,
            R.mipmap.ic_invite_mx_4,
            R.mipmap.ic_invite_mx_5,
            R.mipmap.ic_invite_mx_6,
            R.mipmap.ic_invite_mx_7,
            R.mipmap.ic_invite_mx_8,
            R.mipmap.ic_invite_mx_9,
            R.mipmap.ic_invite_mx_10,
            R.mipmap.ic_invite_mx_11,
    };
    public static final Integer[] inviteFailedIcons = {
            R.mipmap.ic_invite_mx_failed_1,
            R.mipmap.ic_invite_mx_failed_2,
            R.mipmap.ic_invite_mx_failed_3,
            R.mipmap.ic_invite_mx_failed_4,
            R.mipmap.ic_invite_mx_failed_5,
            R.mipmap.ic_invite_mx_failed_6,
            R.mipmap.ic_invite_mx_failed_7,
            R.mipmap.ic_invite_mx_failed_8,
            R.mipmap.ic_invite_mx_failed_9,
            R.mipmap.ic_invite_mx_failed_10,
            R.mipmap.ic_invite_mx_failed_11,
    };

    public RandomIconPool() {
    }

    public Integer nextInviteFailedIcon() {
        if (remainingFailedIcons == null || remainingFailedIcons.size() == 0) {
            remainingFailedIcons = new ArrayList<>(Arrays.asList(inviteFailedIcons));
        }
        // nextInt(size) gives an index from 0 to size-1, and the refill above makes size positive.
        // Example: with 9 join-room icons, the ninth call finds one left and gets index 0, and the
        // tenth call refills all 9.
        int random = new Random().nextInt(remainingFailedIcons.size());
        // Because random is an int, this calls remove by index and returns the removed Integer,
        // rather than removing by value.
        return remainingFailedIcons.remove(random);
    }

    public Integer nextInviteIcon() {
        if (remainingInviteIcons == null || remainingInviteIcons.size() == 0) {
            remainingInviteIcons = new ArrayList<>(Arrays.asList(inviteIcons));
        }
        int random = new Random().nextInt(remainingInviteIcons.size());
        return remainingInviteIcons.remove(random);
    }

    public Integer nextJoinRoomIcon() {
        if (remainingJoinRoomIcons == null || remainingJoinRoomIcons.size() == 0) {
            remainingJoinRoomIcons = new ArrayList<>(Arrays.asList(joinRoomIcons));
        }
        int random = new Random().nextInt(remainingJoinRoomIcons.size());
        return remainingJoinRoomIcons.remove(random);
    }

    /**
     * Created eagerly when the class loads; the public constructor still allows separate pools,
     * each with its own cycles.
     */
    public static final RandomIconPool instance = new RandomIconPool();

    public static RandomIconPool getInstance() {
        return instance;
    }
}
