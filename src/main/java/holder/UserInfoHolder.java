/*
 * Wraps one UserInfo so it can be passed or replaced as a single object.
 */
package holder;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserInfoHolder
{
    public UserInfo userInfo;

    public UserInfoHolder(UserInfo userInfo)
    {
        this.userInfo = userInfo;
    }
}
