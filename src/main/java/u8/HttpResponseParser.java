package u8;

/**
 * Turns a response body into the request's response object.
 */
public interface HttpResponseParser {
}
