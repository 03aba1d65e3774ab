// Stand-in for the app's backend: the start area (welcome and main screen): game switch, the
// seeded picture files (advert covers), advert reports, the event state, reward messages, the
// invite link, the day's sign-in state and its ad. (advert/index and icp_check: HomeEndpoints.)
// Callers: WelcomePresenter, MainBottomPresenter.
package com.quaterio.ynyn.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Set;

public class MainEndpoints implements StandInServer.Area {
    /** Contribution points a signed day is worth. */
    static final String DAY_POINTS = "10";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM.dd");

    @Override
    public void register(StandInServer server) {
        server.route("GET", "v1/game/status", request -> {
            JsonObject status = new JsonObject();
            status.addProperty("turnOnOrOff", request.store().gameStatus());
            return status;
        });
        // Seeded covers and pictures ("files/NAME.png", as advert covers name them).
        server.prefixRoute("GET", "files/", request -> {
            String name = request.path().substring("files/".length());
            if (!name.matches("[a-z0-9_]+\\.png")) {
                throw new ApiError(404, "文件不存在", "file_unknown");
            }
            return png("files/" + name);
        });
        server.route("GET", "v1/advert/result", request -> {
            JsonObject report = new JsonObject();
            for (String name : new String[]{"id", "type", "is_click"}) {
                report.addProperty(name, request.required(name));
            }
            request.store().addAdvertReport(report);
            return "ok";
        });
        server.route("GET", "v1/conversation/get_conversation", request -> {
            JsonObject state = new JsonObject();
            state.addProperty("status", request.store().activeStatus());
            return state;
        });
        server.route("GET", "v1/user/reward_msg", request -> request.store().takeRewardMessages(request.user().id()));
        server.route("GET", "v1/user/get_register_share_url", request -> server.origin() + "share/register?invite_code="
                + request.user().profile().get("invite_code").getAsString());
        server.route("POST", "v1/sign/get_sign", this::signState);
        server.route("POST", "v1/sign/ad", request -> {
            User user = request.user();
            JsonObject status = new JsonObject();
            status.addProperty("status", !request.store().signAdWatched(user.id(), LocalDate.now()));
            request.store().setSignAdWatched(user.id(), LocalDate.now());
            return status;
        });
    }

    /**
     * SignBean of the user's current week (Monday to Sunday): state 1 while today is unsigned; in
     * the list a signed day is 1, an unsigned past day 2 (can be repaired), today and later 0.
     */
    private Object signState(ApiRequest request) {
        User user = request.user();
        LocalDate today = LocalDate.now();
        Set<LocalDate> signed = request.store().signedDays(user.id());
        JsonArray list = new JsonArray();
        LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        for (int i = 0; i < 7; i++) {
            LocalDate day = monday.plusDays(i);
            JsonObject item = new JsonObject();
            item.addProperty("day", DAY.format(day));
            item.addProperty("connum", DAY_POINTS);
            item.addProperty("state", signed.contains(day) ? 1 : day.isBefore(today) ? 2 : 0);
            list.add(item);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("state", signed.contains(today) ? 0 : 1);
        bean.addProperty("type", "0");
        bean.addProperty("msg_info", "");
        bean.addProperty("connum", signed.contains(today) ? DAY_POINTS : "0");
        bean.addProperty("repair_card_num", 0);
        bean.addProperty("image_address", request.server().origin() + "files/sign_share.png");
        bean.addProperty("share_status", false);
        bean.addProperty("ad_status", request.store().signAdWatched(user.id(), today));
        bean.add("signlist", list);
        return bean;
    }

    /** A PNG under stubs/server (on the class path, else relative to the working directory). */
    private static Reply png(String file) throws IOException {
        byte[] bytes;
        try (InputStream in = MainEndpoints.class.getResourceAsStream("/" + file)) {
            bytes = in != null ? in.readAllBytes() : Files.readAllBytes(new File("stubs/server/" + file).toPath());
        }
        return new Reply(200, "image/png", bytes);
    }
}
