/*
 * Carries the app-wide configuration: branding such as the logo and title, per-platform download
 * addresses, third-party sign-in identifiers, the server's version record, and a nested
 * BaseConfigurationBean that groups the styling of the frame, top menu, channels, bottom menu,
 * personal center, content and login page. It is a plain holder with no defaults, so any part the
 * source leaves out stays null. Constant declares a static config field of this type, next to
 * separate frame and content fields of the same types that BaseConfigurationBean holds.
 */
package com.veldato.module.common.Model;

import java.util.List;

public class ConfigNew {

    public String appLogo;
    public String appTitle;
    /**
     * The iOS and Android download addresses are kept apart and either may be null, so choose the
     * one for the running platform and check it.
     */
    public String appIosDownloadUrl;
    public String appAndroidDownloadUrl;
    /**
     * These four sign-in identifiers sit beside similarly named fields in Constant (QQ_appid,
     * WEICHAT_APPID, WEIBOAPPID, WEIBOAPPKEY); nothing here copies values between the two sets.
     */
    public String qqAPPID;
    public String weixinAppID;
    public String weiboAPPID;
    public String weiboAppKey;
    /**
     * Null when the source has no styling block, so check it before reading frame, menu or any
     * other part.
     */
    public BaseConfigurationBean baseConfiguration;
    /**
     * Same ServiceVersion type as Constant.serviceVersion; the two are separate fields and are not
     * kept in step here.
     */
    public ServiceVersion appVersion;

    public ServiceVersion getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(ServiceVersion appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public String getAppIosDownloadUrl() {
        return appIosDownloadUrl;
    }

    public void setAppIosDownloadUrl(String appIosDownloadUrl) {
        this.appIosDownloadUrl = appIosDownloadUrl;
    }

    public String getAppAndroidDownloadUrl() {
        return appAndroidDownloadUrl;
    }

    public void setAppAndroidDownloadUrl(String appAndroidDownloadUrl) {
        this.appAndroidDownloadUrl = appAndroidDownloadUrl;
    }

    public String getQqAPPID() {
        return qqAPPID;
    }

    public void setQqAPPID(String qqAPPID) {
        this.qqAPPID = qqAPPID;
    }

    public String getWeixinAppID() {
        return weixinAppID;
    }

    public void setWeixinAppID(String weixinAppID) {
        this.weixinAppID = weixinAppID;
    }

    public String getWeiboAPPID() {
        return weiboAPPID;
    }

    public void setWeiboAPPID(String weiboAPPID) {
        this.weiboAPPID = weiboAPPID;
    }

    public String getWeiboAppKey() {
        return weiboAppKey;
    }

    public void setWeiboAppKey(String weiboAppKey) {
        this.weiboAppKey = weiboAppKey;
    }

    public BaseConfigurationBean getBaseConfiguration() {
        return baseConfiguration;
    }

    public void setBaseConfiguration(BaseConfigurationBean baseConfiguration) {
        this.baseConfiguration = baseConfiguration;
    }

    /**
     * Static nested, so it can be built on its own without an enclosing ConfigNew; its seven
     * fields are independent, and any one of them may be null.
     */
    public static class BaseConfigurationBean {
        // 基础色调
        public FrameBean frame;
        //頂部菜单样式
        public TopMuneBean topMenu;
        //频道样式
        public ChannelStyleBean channel;
        //底部菜单
        public List<MenuItemNew> menu;
        //个人中心样式
        public PersonalCenterStyleBean personalCenter;
        //内容样式
        public ContentBean content;
        //登录页
        public LoginPageBean loginPage;

        public FrameBean getFrame() {
            return frame;
        }

        public void setFrame(FrameBean frame) {
            this.frame = frame;
        }

        public TopMuneBean getTopMenu() {
            return topMenu;
        }

        public void setTopMenu(TopMuneBean topMenu) {
            this.topMenu = topMenu;
        }

        public ChannelStyleBean getChannel() {
            return channel;
        }

        public void setChannel(ChannelStyleBean channel) {
            this.channel = channel;
        }

        /**
         * Returns the stored list itself, so changes made through it are seen by every holder of
         * this configuration; null when no bottom menu was supplied.
         */
        public List<MenuItemNew> getMenu() {
            return menu;
        }

        /**
         * Keeps the caller's list by reference without copying it, so later edits to that list
         * show up here.
         */
        public void setMenu(List<MenuItemNew> menu) {
            this.menu = menu;
        }

        public PersonalCenterStyleBean getPersonalCenter() {
            return personalCenter;
        }

        public void setPersonalCenter(PersonalCenterStyleBean personalCenter) {
            this.personalCenter = personalCenter;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public LoginPageBean getLoginPage() {
            return loginPage;
        }

        public void setLoginPage(LoginPageBean loginPage) {
            this.loginPage = loginPage;
        }
    }

}
