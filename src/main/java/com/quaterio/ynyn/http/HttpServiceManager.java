/*
 * Holds one instance of each of ten API interfaces, all supplied through the single constructor,
 * and hands them out through plain getters. No setters exist, so the set of services is fixed once
 * the object is built. Callers fetch the interface they need and call it directly.
 */
package com.quaterio.ynyn.http;

import com.quaterio.ynyn.http.api.AuthenticationApi;
import com.quaterio.ynyn.http.api.FanOrConcernApi;
import com.quaterio.ynyn.http.api.HomeApi;
import com.quaterio.ynyn.http.api.MallApi;
import com.quaterio.ynyn.http.api.MarketApi;
import com.quaterio.ynyn.http.api.MessageApi;
import com.quaterio.ynyn.http.api.PlusApi;
import com.quaterio.ynyn.http.api.TeamApi;
import com.quaterio.ynyn.http.api.UserApi;
import com.quaterio.ynyn.http.api.VideoApi;

public class HttpServiceManager {
    /**
     * Fields are written only by the constructor, so each getter returns the same instance for the
     * object's whole life.
     */
    private MallApi mallApi;
    private UserApi userApi;
    private MarketApi marketApi;
    private VideoApi videoApi;
    private HomeApi homeApi;
    private MessageApi messageApi;
    private AuthenticationApi authenticationApi;
    private FanOrConcernApi fanOrConcernApi;
    private TeamApi teamApi;
    private PlusApi plusApi;

    /**
     * Arguments are stored as given with no null checks, so a null here shows up only later, as a
     * NullPointerException in code that calls the returned interface.
     */
    public HttpServiceManager(MallApi mallApi, UserApi userApi, MarketApi marketApi, VideoApi videoApi, HomeApi homeApi, MessageApi messageApi, AuthenticationApi authenticationApi, FanOrConcernApi fanOrConcernApi, TeamApi teamApi, PlusApi plusApi) {

        this.mallApi = mallApi;
        this.userApi = userApi;
        this.marketApi = marketApi;
        this.videoApi = videoApi;
        this.homeApi = homeApi;
        this.messageApi = messageApi;
        this.authenticationApi = authenticationApi;
        this.fanOrConcernApi = fanOrConcernApi;
        this.teamApi = teamApi;
        this.plusApi = plusApi;
    }

    public MallApi getMallApi() {
        return mallApi;
    }

    public UserApi getUserApi() {
        return userApi;
    }

    public MarketApi getMarketApi() {
        return marketApi;
    }

    public VideoApi getVideoApi() {
        return videoApi;
    }

    public HomeApi getHomeApi() {
        return homeApi;
    }

    public MessageApi getMessageApi() {
        return messageApi;
    }

    public FanOrConcernApi getFanOrConcernApi() {
        return fanOrConcernApi;
    }

    public AuthenticationApi getAuthenticationApi() {
        return authenticationApi;
    }

    public TeamApi getTeamApi() {
        return teamApi;
    }

    public PlusApi getPlusApi() {
        return plusApi;
    }
}
