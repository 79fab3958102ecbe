/*
 * Fetches one Drive file by id and returns a Pair of its name and its text. It makes two requests:
 * one for the metadata name and one for the media stream.
 */
package unnamed;

import androidx.core.util.Pair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;

public final class DriveFileReader implements Callable {
    public final DriveClient owner;
    public final String fileId;

    public DriveFileReader(DriveClient owner, String fileId) {
        this.owner = owner;
        this.fileId = fileId;
    }

    @Override
    public final Object call() throws IOException {
        DriveClient mClient = owner;
        String filename = mClient.drive.files().get(fileId).execute().getName();
        try (InputStream gFileInputStream = mClient.drive.files().get(fileId).executeMediaAsInputStream();
             BufferedReader reader = new BufferedReader(new InputStreamReader(gFileInputStream))) {
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators and none are added back, so a file with lines
                // "a" and "b" comes back as "ab".
                stringBuilder.append(line);
            }
            String content = stringBuilder.toString();
            return Pair.create(filename, content);
        }
    }
}
