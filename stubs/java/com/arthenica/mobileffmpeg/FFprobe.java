// Stand-in for mobile-ffmpeg 4.x FFprobe: runs Debian's /usr/bin/ffprobe and reads its JSON output.
package com.arthenica.mobileffmpeg;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class FFprobe {

    public static int execute(String[] arguments) {
        return Config.run("/usr/bin/ffprobe", arguments, new ByteArrayOutputStream());
    }

    public static MediaInformation getMediaInformation(String path) {
        return getMediaInformationFromCommandArguments(new String[]{
                "-v", "quiet", "-print_format", "json", "-show_format", "-show_streams", "-i", path});
    }

    public static MediaInformation getMediaInformationFromCommand(String command) {
        return getMediaInformationFromCommandArguments(FFmpeg.parseArguments(command));
    }

    private static MediaInformation getMediaInformationFromCommandArguments(String[] arguments) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (Config.run("/usr/bin/ffprobe", arguments, out) != Config.RETURN_CODE_SUCCESS) {
            return null;
        }
        try {
            return new MediaInformation(new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            return null;
        }
    }
}
