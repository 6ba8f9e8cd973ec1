package fallbackchannel;

import pushchannel.PushChannel;

/**
 * An ordinary account (any user type but 1, 97 and 110).
 */
public class DefaultFallbackChannel implements PushChannel {
}
