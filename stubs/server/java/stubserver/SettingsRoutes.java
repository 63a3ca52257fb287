package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;

/**
 * Settings: setting or changing the password, the logout call (mineral/stop) and the web pages
 * the app opens (AppConfig's calcUrl, baikeUrl and newsUrl), served as plain pages.
 */
class SettingsRoutes {
    static void register(StubServer server) {
        server.on("agent/changePwd", r -> {
            JsonObject agent = r.agent();
            String password = r.need("password", "请输入密码");
            if (!password.equals(r.get("cfPassword").trim())) {
                throw new StubServer.Refusal(1, "两次输入的密码不一致");
            }
            if (!password.matches(AccountRoutes.PASSWORD)) {
                throw new StubServer.Refusal(1, "密码应为6-16位字母数字组合");
            }
            agent.addProperty("pwd", password);
            return new StubServer.Reply("密码设置成功", null);
        });
        // Logging out stops the agent's dig game.
        server.on("mineral/stop", r -> {
            r.agent().addProperty("mineralState", "0");
            return null;
        });
        page(server, "h5/calculator.html", "calculator.html");
        page(server, "baike/list_1.shtml", "baike.html");
        page(server, "news/", "news.html");
    }

    private static void page(StubServer server, String path, String resource) {
        try (InputStream in = SettingsRoutes.class.getResourceAsStream("pages/" + resource)) {
            server.serveStatic(path, "text/html;charset=UTF-8", in.readAllBytes());
        } catch (IOException e) {
            throw new IllegalStateException(resource + " unreadable", e);
        }
    }
}
