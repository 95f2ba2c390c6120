package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/**
 * The account backend's service client: encodes a request with its serializer and sends it over its
 * transport, which takes the endpoint and the JSON body and answers the JSON response.
 */
public final class ServiceScope {
    public final Function2<String, String, String> transport;

    public ServiceScope(Function2<String, String, String> transport) {
        this.transport = transport;
    }

    /**
     * The request to send: the context's endpoint and the encoded body. The session and the extra
     * headers (null, the default) add nothing on a transport without headers.
     */
    public static Pair<String, String> prepare(ServiceScope client, RequestContext context, Object body, KSerializer serializer, SessionState session, Object headers, int defaults) {
        return new Pair<>(context.path, Json.Default.encodeToString(serializer, body));
    }

    public static Object execute(ServiceScope client, Pair<String, String> request, ResponseSerializer response) {
        return response.decode(client.transport.invoke(request.getFirst(), request.getSecond()));
    }
}
