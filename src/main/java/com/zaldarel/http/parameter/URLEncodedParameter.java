/*
 * A query parameter whose value is form-encoded each time it is read, using UTF-8 unless another
 * charset is given.
 */
package com.zaldarel.http.parameter;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class URLEncodedParameter implements Parameter {

    private final String name;
    private final String value;
    private final Charset charset;

    public URLEncodedParameter( String name,
                                String value ) {
        this( name, value, StandardCharsets.UTF_8 );
    }

    public URLEncodedParameter( String name,
                                String value,
                                Charset charset ) {
        this.name = name;
        this.value = value;
        this.charset = charset;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getValue()
            throws IOException {
        // The name is returned unencoded. URLEncoder turns spaces into plus signs and escapes
        // reserved characters, so "a b&c" becomes "a+b%26c".
        return URLEncoder.encode( value, charset.name() );
    }
}
