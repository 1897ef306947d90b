package unnamed;

import java.util.Objects;

/**
 * Exception for an HTTP response; the message carries the status code and status text.
 */
public class HttpResponseException extends RuntimeException
{
	public HttpResponseException(ApiResponse<?> response)
	{
		super("HTTP " + Objects.requireNonNull(response, "response == null").code() + " " + response.rawResponse.message());
		response.code();
		response.rawResponse.message();
	}

}
