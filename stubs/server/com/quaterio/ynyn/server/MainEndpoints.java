// Stand-in for the app's backend: the start area (welcome and main screen): game switch, the
// seeded picture files (advert covers), the event state, reward messages. (advert/index and
// icp_check: HomeEndpoints; get_sign, sign/ad, get_register_share_url: MemberEndpoints;
// advert/result: AuthorEndpoints.) Callers: WelcomePresenter, MainBottomPresenter.
package com.quaterio.ynyn.server;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class MainEndpoints implements StandInServer.Area {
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
        server.route("GET", "v1/conversation/get_conversation", request -> {
            JsonObject state = new JsonObject();
            state.addProperty("status", request.store().activeStatus());
            return state;
        });
        server.route("GET", "v1/user/reward_msg", request -> request.store().takeRewardMessages(request.user().id()));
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
