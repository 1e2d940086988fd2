/*
 * Part of the console stand-in (see Console): "pcsc <CallType> <json>" sends one PC/SC call the
 * way the native client library does (NativePcscClient, over the descriptor from SocketsStorage)
 * and prints "pcsc <json result>". The connection is opened by the first call and closed on quit.
 */
package console;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.util.Collections;
import java.util.Map;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtpcscbridge.NativePcscClient;

public class PcscCommand implements Console.Command {
    /**
     * The address the native library would key its connection by.
     */
    private static final long SCOPE = 1;

    private NativePcscClient client;

    @Override
    public String run(String args) throws Exception {
        int space = args.indexOf(' ');
        String name = space < 0 ? args : args.substring(0, space);
        Object values = Json.parse(space < 0 ? "" : args.substring(space + 1).trim());

        PcscCall.Call.CallType type = PcscCall.Call.CallType.valueOf(name);
        ByteString body = ProtoJson.build(Class.forName(PcscCall.class.getName() + "$" + name + "Call"),
                values == null ? Collections.emptyMap() : (Map<?, ?>) values).toByteString();

        if (client == null) {
            client = new NativePcscClient(SCOPE);
            Console.onQuit(() -> {
                client.close();
                client = null;
            });
        }
        ByteString result = client.call(type, body);
        Object message = Class.forName(PcscResult.class.getName() + "$" + name + "Result")
                .getMethod("parseFrom", ByteString.class).invoke(null, result);
        return "pcsc " + Json.format(ProtoJson.toMap((MessageLite) message));
    }
}
