/*
 * Checks how MessageFetchTask turns a server JSON reply into the list handed to its listener. The
 * helper feeds one reply straight to parseResponse and collects what the listener receives.
 */
package app.net.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.util.ArrayList;
import java.util.List;

import app.model.ImageMessage;

@RunWith(RobolectricTestRunner.class)
public class MessageFetchTaskTest {

    private static List<Object> parse(String reply) throws Exception {
        List<List<Object>> received = new ArrayList<>();
        // Only parseResponse is called, so the task is never run and its null and zero arguments
        // are not used to fetch anything.
        MessageFetchTask task = new MessageFetchTask(null, 0, 0, null);
        task.setListener(received::add);
        task.parseResponse(new JSONObject(reply));
        // null means the listener was never called, which is different from an empty list.
        return received.isEmpty() ? null : received.get(0);
    }

    @Test
    public void onlyAnErrorFreeReplyReachesTheListener() throws Exception {
        List<Object> messages = parse("{\"error\":0,\"data\":[{\"did\":1007,\"cid\":3,\"tid\":3,\"text_msg\":\"  शुभ सकाळ \"}]}");
        ImageMessage message = (ImageMessage) messages.get(0);
        assertEquals(1, messages.size());
        assertEquals(1007, message.getId());
        assertEquals(3, message.getCategory());
        // Surrounding spaces are trimmed from the message text.
        assertEquals("शुभ सकाळ", message.getText());

        // a picture message, here one whose picture doesn't decode, stays out of the text list
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        messages = parse("{\"error\":0,\"data\":[{\"did\":1008,\"cid\":3,\"tid\":3,\"type\":2,"
                + "\"image_msg\":\"x.png\",\"base\":\"AAAA\"},{\"did\":1007,\"cid\":3,\"tid\":3,\"text_msg\":\"नमस्कार\"}]}");
        assertEquals(1, messages.size());
        assertEquals(1007, ((ImageMessage) messages.get(0)).getId());

        // A nonzero error field keeps the listener from being called at all, even though the data
        // array is well formed.
        assertNull(parse("{\"error\":1,\"data\":[{\"did\":1007,\"cid\":3,\"tid\":3,\"text_msg\":\"x\"}]}"));
    }
}
