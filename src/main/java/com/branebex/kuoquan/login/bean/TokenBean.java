/*
 * Serializable pair of a token string and a nested serializable holder for a third-party token and
 * user key; both classes pin their serialVersionUID.
 */
package com.branebex.kuoquan.login.bean;

import java.io.Serializable;

public class TokenBean implements Serializable {

    private static final long serialVersionUID = -5015828017162850268L;
    public ThirdTokenInfoBean thirdTokenInfo;
    public String token;

    public static class ThirdTokenInfoBean implements Serializable {

        private static final long serialVersionUID = -8254264393378398342L;

        public String thirdToken;
        public String thirdUserKey;
    }
}
