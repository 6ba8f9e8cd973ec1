/*
 * Combines UserLevelMessage parsing of the extern string with the BannerMessage type and adds
 * nothing else.
 */
package app.im;

import banner.BannerMessage;

import user.model.UserLevelMessage;

public class GenericMessage extends UserLevelMessage implements BannerMessage {
    public GenericMessage(String messageExtern) {
        super(messageExtern);
    }
}
