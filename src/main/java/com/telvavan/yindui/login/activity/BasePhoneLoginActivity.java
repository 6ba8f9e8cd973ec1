/*
 * Abstract phone-login screen with two ViewPager pages: page 0 from createLoginPresenter and page
 * 1, the code page, from createCodePresenter. A submitted phone number is sent for a verification
 * code, and onCodeSent stores the number, passes it to the code page and switches to page 1. About
 * 600 ms after page 1 settles, the code page is told it is shown. submitLogin sends the stored
 * number and the code, and finishLogin stores the user and opens HomeActivity. On page 0, two back
 * presses within 2000 ms exit the app.
 */
package com.telvavan.yindui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bi.IdentityPresenter;
import bi.PhoneLoginPresenter;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.bean.BaseBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.main.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import mf.RoomManager;

import ne.ActivityStack;

import og.LoadingDialog;

import se.PageLifecycle;

import t1.PagerFragmentAdapter;

import ue.UserManager;

import uj.LoginTaskManager;
import uj.ResUtil;
import uj.ToastUtils;

import wh.IdentityContract;
import wh.LoginContract;

import yh.LoginFragment;
import yh.LoginPresenter;
import yh.LoginView;

import zg.ActivityPhoneLoginBinding;
import zg.FragmentPhoneLoginBinding;

/**
 * 登录activity基类
 */
public abstract class BasePhoneLoginActivity extends BaseActivity<ActivityPhoneLoginBinding> implements
        IdentityContract.View, LoginContract.View
{
    public LoginPagerAdapter pagerAdapter;
    public LoginContract.Presenter loginHelper;
    private  IdentityContract.PhoneVerifyPresenter phoneLoginPresenter;
    /**
     * Page 0 of the pager; when it is a LoginFragment, onLoginResult reaches into its binding.
     */
    private  LoginView loginPresenter;
    /**
     * Page 1 of the pager; its countdown also gates sendVerifyCode.
     */
    private LoginPresenter       codePresenter;
    /**
     * True for 2000 ms after the first back press on page 0.
     */
    private  boolean         exitPending;
    /**
     * Set only in onCodeSent, and used by submitLogin instead of its phone argument.
     */
    private String           mobile;

    /**
     * Both factories are called once in initViewAndData, before LoginPagerAdapter is built; the
     * adapter stores their results as pages.
     */
    public abstract LoginView createLoginPresenter();

    public abstract LoginPresenter createCodePresenter();

    @Override
    public boolean isFriendCpEnabled() {
        return false;
    }

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    /**
     * 获取验证码
     */
    public void onPhoneSubmit(String phoneNO)
    {
        sendVerifyCode(phoneNO);
    }

   /**
     * 发送验证码之后接收到服务器的回调
     */
   @Override
   public void onCodeSent(String phoneNO)
   {
       LoadingDialog.get(this)
                    .dismiss();
       this.mobile = phoneNO;
       // The number is stored before switching pages, so a later submitLogin has it.
       codePresenter.setPhone(phoneNO);
       binding.viewPager.setCurrentItem(1, true);
   }
    @Override
    public void onSendCodeError(int errorCode)
    {
        LoadingDialog.get(this)
                     .dismiss();
        // Some codes get their own toast, 10023 and 20032 share one, and the rest get the generic
        // error toast; in every case the code page is told the send failed.
        switch (errorCode) {
            case 10016:
                ToastUtils.show(R.string.the_phone_bind_other_account);
                break;
            case 30005:
                ToastUtils.show(R.string.send_verify_more_desc);
                break;
            case 90007:
                ToastUtils.show(R.string.frequent_operation);
                break;
            case 10023:
            case 20032:
                ToastUtils.show(R.string.text_bind_limit);
                break;
            default:
                ResUtil.showErrorToast(errorCode);
        }
        codePresenter.onSendCodeFailed();
    }


    /**
     * 使用手机进行登录
     */
    public void submitLogin(String phone, String code)
    {
        // The phone argument is ignored; mobile from onCodeSent is sent, and it is null if no code
        // was ever sent.
        LoadingDialog.get(this)
                     .show();
        loginHelper.loginByPhone(mobile, code);
    }

    @Override
    public void onLoginResult(int loginType, int errorCode, BaseBean baseBean)
    {
        // Always dismisses loading and notifies the code page; login type 11 also hides the tip on
        // page 0 when it is a LoginFragment.
        LoadingDialog.dismissLoading(this);
        if (loginType == 11) {
            if(loginPresenter instanceof LoginFragment){
                ((FragmentPhoneLoginBinding)((LoginFragment) loginPresenter).binding).tvLoginTip.setVisibility(View.INVISIBLE);
            }
        }
        if (codePresenter != null) codePresenter.onLoginFinished();
    }

    @Override
    public void finishLogin(User user)
    {
        // The token is re-stored with its own current value, then the user is stored and
        // LoginTaskManager is told about the success.
        UserManager.getInstance().setToken(UserManager.getInstance().getToken());
        UserManager.getInstance().setUser(user);
        navigator.startActivity(HomeActivity.class);
        LoginTaskManager.getInstance().onLoginSuccess();
        finish();
    }

    @Override
    public ActivityPhoneLoginBinding createBinding()
    {
        return ActivityPhoneLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState)
    {
        // Presenters must be created before LoginPagerAdapter, whose constructor reads
        // loginPresenter and codePresenter; reversing the order would put null pages in the pager.
        loginHelper = new PhoneLoginPresenter(this, this);
        phoneLoginPresenter =new IdentityPresenter(this);
        loginPresenter = createLoginPresenter();
        codePresenter= createCodePresenter();
        if (pagerAdapter == null) {
            pagerAdapter = new LoginPagerAdapter();
            binding.viewPager.setAdapter(pagerAdapter);
        }
        //切换到第二页后延时通知验证码页面
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(final int position) {
                // After 600 ms the current item is checked again, so swiping back off page 1
                // within that time sends no notification.
                binding.viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if(binding.viewPager==null)
                            return;
                        if (position == 1 && binding.viewPager.getCurrentItem() == 1) {
                            codePresenter.onPageShown();
                        }
                    }
                }, 600);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    //发送验证码
    public void sendVerifyCode(String phoneNO)
    {
        // While the code countdown runs, a toast is shown and no request is made.
        if (codePresenter.isCountingDown()) {
            ToastUtils.show("\u8bf7\u5728\u4e00\u5206\u949f\u540e\u91cd\u8bd5");
            return;
        }
        LoadingDialog.get(this).show();
        phoneLoginPresenter.sendVerifyCode(phoneNO, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to the phone login presenter.
        if (loginHelper != null) loginHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed()
    {
        // Back on the code page returns to page 0; on page 0 the activity finishes.
        if (binding.viewPager.getCurrentItem() > 0) {
            binding.viewPager.setCurrentItem(0, true);
        }
        else {
            finish();
        }
    }

    @Override
    public void onDestroy()
    {
        // Pages and the login helper are torn down before super.onDestroy.
        if (pagerAdapter != null) pagerAdapter.destroyPages();
        if (loginHelper != null) loginHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        int currentItem = binding.viewPager.getCurrentItem();
        // The first back on page 0 shows a toast and arms exitPending, which a Handler clears
        // after 2000 ms; a second press inside that window leaves any room and exits the app.
        // Returning true skips default back handling here, and other pages fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && currentItem == 0) {
            if (exitPending) {
                if (RoomManager.getInstance()
                               .isInRoom()) {
                    RoomManager.getInstance()
                               .leaveRoom();
                }
                ActivityStack.getInstance()
                             .exitApp();
            }
            else {
                ToastUtils.show(R.string.quit_app_agin_desc);
                exitPending = true;
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run()
                    {
                        exitPending = false;
                    }
                }, 2000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Pause and resume are forwarded only to the page currently shown.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            pagerAdapter.getItem(binding.viewPager.getCurrentItem())
                        .onPause();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            pagerAdapter.getItem(binding.viewPager.getCurrentItem())
                        .onResume();
        }
    }
    /**
     * Fixed two-page list in order: page 0 then page 1.
     */
    public class LoginPagerAdapter extends PagerFragmentAdapter
    {
        private List<PageLifecycle> pages = new ArrayList<>();

        public LoginPagerAdapter()
        {
            super(getSupportFragmentManager());
            pages.add(loginPresenter);
            pages.add(codePresenter);
        }

        @Override
        public Fragment getItem(int i)
        {
            return pages.get(i);
        }

        public void destroyPages()
        {
            // Each page gets onDestroy when the activity is destroyed.
            if (pages != null) {
                for (PageLifecycle pageInf : pages) {
                    pageInf.onDestroy();
                }
            }
        }

        @Override
        public int getCount()
        {
            return pages == null ? 0 : pages.size();
        }
    }
}
