/*
 * Resolves the navigation host list at startup by racing a local load against a remote request and
 * reporting to the view through runOnView. onHostSelected starts both: loadLocalNav reads the
 * database and, failing that, a local JSON file, while requestNav asks the chosen host and, on
 * failure, falls back to an address taken from the config that fetchGithubNav fetches. A
 * successful remote answer goes through saveHostUrl, which writes the navs to the database via
 * saveNavs and sets the session channel id. The two boolean flags are the shared state: one limits
 * the GitHub fallback to a single use, and the other keeps the view's onDomainFailed callback to
 * at most one call.
 */
package presenter;

import app.base.presenter.BasePresenter2;

import login.HostUrlContract;

import com.branebex.kuoquan.base.db.bean.HostUrlBean;
import com.branebex.kuoquan.base.request.exception.ApiException;

import app.config2.ConfigUtils;
import app.session.SessionManager;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.SpUtils;

import go.HostUrlSource;

import observer.ResultObserver;

public class SplashPresenter extends BasePresenter2<HostUrlContract.View2> implements HostUrlContract.Presenter {

    /**
     * Set once a config response splits into a usable address. After that, fetchGithubNav never
     * requests again, and saveHostUrl starts recording successful hosts as the active one.
     */
    public boolean githubNavLoaded = false;

    /**
     * Defaults to false. Whichever of the database load, the JSON fallback or saveNavs succeeds
     * first sets it, so the view hears onDomainFailed at most once.
     */
    public boolean localNavLoaded;
    public HostUrlContract.Model model;

    public SplashPresenter(HostUrlContract.View2 view) {
        super(view);
        model = new HostUrlSource();
    }

    public final void fetchGithubNav() {
        // The active-host preference is wiped before the guard, so even a call that is refused
        // below leaves no active host stored.
        SpUtils.getInstance().putString("ACTIVE_HOST_URLkuoquan_product30010", "");//清空当前有效主机

        if (githubNavLoaded) {
            //已经请求过，防止重复请求
            Logger.print("SplashActivity__", "已经请求过动态导航，本次刷新导航数据失败");
            Logger.record("SplashActivity__", "已经请求过动态导航，本次刷新导航数据失败");
            return;
        }
        Logger.print("SplashActivity__", "开始尝试获取GitHub导航");
        Logger.record("SplashActivity__", "开始尝试获取GitHub导航");
        model.fetchAppConfig(new ResultObserver<Object>() {

            @Override
            public void onSuccess(Object data) {
                String res = data.toString();
                // The separator is escaped because $ is a regex anchor. A response like
                // A$sws_split$B yields [A, B]; only the second part is used as the host, and any
                // later parts are ignored.
                String[] navs = res.split("\\$sws_split\\$");
                if (navs.length > 1) {
                    Logger.print("SplashActivity__", "GitHub导航获取成功：" + navs[1]);
                    Logger.record("SplashActivity__", "GitHub导航获取成功：" + navs[1]);
                    // Setting the flag before requestNav means that if that request fails and
                    // calls back into fetchGithubNav, the call stops at the guard instead of
                    // looping.
                    githubNavLoaded = true;
                    Logger.print("SplashActivity__", "开始请求GitHub的导航地址：" + navs[1]);
                    Logger.record("SplashActivity__", "开始请求GitHub的导航地址：" + navs[1]);
                    requestNav(navs[1]);
                } else {
                    Logger.print("SplashActivity__", "GitHub导航获取失败-截取失败，本次刷新导航数据失败");
                    Logger.record("SplashActivity__", "GitHub导航获取失败-截取失败，本次刷新导航数据失败");
                }
            }

            @Override
            public void onApiError(ApiException e) {
                Logger.print("SplashActivity__", "GitHub导航获取失败，本次刷新导航数据失败-e:" + e.getCode());
                Logger.record("SplashActivity__", "GitHub导航获取失败，本次刷新导航数据失败-e:" + e.getCode());
            }
        });
    }

    public final void saveHostUrl(String url, HostUrlBean result) {
        // A null body from a successful fetch saves nothing and leaves the channel id unchanged.
        if (result == null) {
            return;
        }
        if (githubNavLoaded) {
            SpUtils.getInstance().putString("ACTIVE_HOST_URLkuoquan_product30010", url);//保存当前有效主机
        }
        // The channel id below is set whether or not this insert succeeds, since the insert's
        // result only reaches its observer.
        saveNavs(result, 0);//保存数据库有效导航请求 不关注插入结果
        SessionManager.getInstance().setChannelId(result.ip);
    }

    /**
     * The local load and the remote request start back to back without waiting for each other, so
     * stored navigation can reach the view while the new host is still being asked.
     */
    @Override
    public void onHostSelected(String newHost) {
        //从本地数据库取一遍导航数据

        loadLocalNav();

        //立即开始请求该host地址
        requestNav(newHost);
    }

    public final void requestNav(String newHost) {
        model.fetchHostUrl(newHost, new ResultObserver<HostUrlBean>() {
            @Override
            public void onSuccess(HostUrlBean result) {
                Logger.print("SplashActivity__", "导航请求成功：" + newHost);
                Logger.record("SplashActivity__", "导航请求成功：" + newHost);
                saveHostUrl(newHost, result);
            }

            @Override
            public void onApiError(ApiException e) {
                Logger.print("SplashActivity__", "导航请求失败：" + newHost + "---e:" + e.getCode());
                Logger.record("SplashActivity__", "导航请求失败：" + newHost + "---e:" + e.getCode());
                //非DEV/TEST环境下改用GitHub导航
                if (!"kuoquan_product".toUpperCase().contains("DEV") && !"kuoquan_product".toUpperCase().contains("TEST")) {
                    fetchGithubNav();
                }
            }
        });

    }

    public final void saveNavs(HostUrlBean result, int retryCount) {
        model.postForm(result.version, result.navs, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                Logger.print("SplashActivity__", "入库成功");
                Logger.record("SplashActivity__", "入库成功");
                // Only a DEV or TEST environment name lets a successful insert notify the view,
                // and then only if no local load has already done so.
                if ("kuoquan_product".toUpperCase().contains("DEV") || "kuoquan_product".toUpperCase().contains("TEST")) {
                    if (!localNavLoaded) {
                        localNavLoaded = true;
                        runOnView(HostUrlContract.View2::onDomainFailed);
                    }
                }
            }

            @Override
            public void onApiError(ApiException e) {
                Logger.print("SplashActivity__", "入库失败,code:" + e.getCode() + "-Message:" + e.getLocalizedMessage());
                Logger.record("SplashActivity__", "入库失败,code:" + e.getCode() + "-Message:" + e.getLocalizedMessage());
            }
        });
    }


    public final void loadLocalNav() {
        model.fetchHostList(new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                Logger.print("SplashActivity__", "本地DB导航数据获取成功，触发成功回调");
                Logger.record("SplashActivity__", "本地DB导航数据获取成功，触发成功回调");
                if (!localNavLoaded) {
                    localNavLoaded = true;
                    runOnView(HostUrlContract.View2::onDomainFailed);
                }
            }

            @Override
            public void onApiError(ApiException e) {
                Logger.print("SplashActivity__", "本地DB导航数据失败，开始解析本地JSON文件");
                Logger.record("SplashActivity__", "本地DB导航数据失败，开始解析本地JSON文件");


                // 从本地JSON文件获取域名列表
                if (!"kuoquan_product".toUpperCase().contains("DEV") && !"kuoquan_product".toUpperCase().contains("TEST")) {
                    model.fetchDomain(new ResultObserver<String>() {
                        @Override
                        public void onSuccess(String data) {
                            Logger.print("SplashActivity__", "本地JSON文件解析成功");
                            Logger.record("SplashActivity__", "本地JSON文件解析成功");
                            // Null means the file text did not map onto HostUrlBean. The view then
                            // gets the code of the earlier database failure, captured from the
                            // outer callback.
                            HostUrlBean result = JsonUtil.fromJson(data, HostUrlBean.class);
                            if (result == null) {
                                Logger.print("SplashActivity__", "本地JSON转换Bean失败，触发失败回调");
                                Logger.record("SplashActivity__", "本地JSON转换Bean失败，触发失败回调");
                                runOnView((val) -> val.onDomainSwitched(e.getCode()));
                                return;
                            }

                            Logger.print("SplashActivity__", "本地JSON转换Bean成功，直接保存至内存中，并触发成功回调");
                            Logger.record("SplashActivity__", "本地JSON转换Bean成功，直接保存至内存中，并触发成功回调");
                            // Goes only into ConfigUtils; nothing is written to the DB, unlike
                            // saveNavs. It stands in while the remote request runs: a host's list
                            // that came first is kept.
                            if (!ConfigUtils.hasConfig()) {
                                ConfigUtils.putConfig(result.navs);
                            }
                            if (!localNavLoaded) {
                                localNavLoaded = true;
                                runOnView(HostUrlContract.View2::onDomainFailed);
                            }
                        }

                        @Override
                        public void onApiError(ApiException e) {
                            Logger.print("SplashActivity__", "本地JSON文件解析失败：e" + e.getLocalizedMessage());
                            Logger.record("SplashActivity__", "本地JSON文件解析失败：e" + e.getLocalizedMessage());
                            // Here e is the JSON read's own error, which shadows the database
                            // error used in the null case above.
                            runOnView((val) -> val.onDomainSwitched(e.getCode()));
                        }
                    });
                }
            }
        });
    }
}
