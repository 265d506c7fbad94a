/*
 * Compares the version string served at the configured address with the version in the jar's own
 * mods.toml, and sends a chat line only when the served one is greater. ownVersion is read inside
 * the response callback, once per answer.
 */
package com.yourname.bleedingmod;

import java.lang.module.ModuleDescriptor.Version;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Scanner;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * Tells a player who logs in when the address in the system property bleedingmod.updateUrl serves a
 * newer version, off the server thread; no answer or an error ends the check quietly.
 */
public class UpdateChecker {

    public static void checkForUpdates(Player player) {
        String url = System.getProperty("bleedingmod.updateUrl");
        // Without the property, no request is made.
        if (url == null) return;

        HttpClient.newHttpClient().sendAsync(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString())
                .thenAccept(response -> {
                    String latest = response.body().trim(), current = ownVersion();
                    // Version compares numeric parts, so a body of 1.10.0 beats both 1.0.0 and
                    // 1.9.0. An equal body sends nothing, and a body that Version can't parse
                    // throws into exceptionally.
                    if (response.statusCode() == 200 && Version.parse(latest).compareTo(Version.parse(current)) > 0) {
                        player.m_213846_(Component.m_237113_("Bleeding Mod " + latest + " is available (you have " + current + ")"));
                    }
                })
                .exceptionally(error -> null);
    }

    // mods.toml holds the version that the build takes from the pom.
    private static String ownVersion() {
        try (Scanner modsToml = new Scanner(UpdateChecker.class.getResourceAsStream("/META-INF/mods.toml"))) {
            // Horizon 0 scans the whole file; from the line version = "1.0.0" the replace keeps
            // 1.0.0.
            return modsToml.findWithinHorizon("(?m)^version\\s*=\\s*\"[^\"]+\"", 0).replaceAll(".*\"(.*)\"", "$1");
        }
    }
}
