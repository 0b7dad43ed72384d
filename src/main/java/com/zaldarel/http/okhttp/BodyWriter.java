/*
 * Converts one of the library's own request bodies into an OkHttp request body so that
 * HttpRequest.post can send it. convert picks a converter by the body's runtime type: string
 * bodies, form bodies (urlencoded or multipart) and input-stream bodies. Any other body yields
 * null, and HttpRequest then posts an empty body instead.
 */
package com.zaldarel.http.okhttp;

import com.zaldarel.http.body.FormBody;
import com.zaldarel.http.body.InputStreamBody;
import com.zaldarel.http.body.RequestBody;
import com.zaldarel.http.body.StringBody;
import com.zaldarel.http.body.multipart.FilePart;
import com.zaldarel.http.body.multipart.Part;
import com.zaldarel.http.body.multipart.StringPart;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

class BodyWriter {

    private final RequestBody body;

    protected BodyWriter( RequestBody body ) {
        this.body = body;
    }

    /**
     * The instanceof checks run in order, so the first matching type wins. A null or unrecognised
     * body returns null rather than throwing.
     */
    public okhttp3.RequestBody convert() {
        if ( body instanceof StringBody ) {
            return convertStringBody( StringBody.class.cast( body ) );
        }
        if ( body instanceof FormBody ) {
            return convertFormBody( FormBody.class.cast( body ) );
        }
        if ( body instanceof InputStreamBody ) {
            return convertStreamBody( InputStreamBody.class.cast( body ) );
        }
        return null;
    }

    /**
     * The content type header value is parsed into an OkHttp media type, and the string data
     * becomes the whole payload.
     */
    private okhttp3.RequestBody convertStringBody( StringBody body ) {
        return okhttp3.RequestBody.create(
                MediaType.parse( body.getContentType().getValue() ),
                body.getData() );
    }

    /**
     * 转化Body为FormBody
     */
    private okhttp3.RequestBody convertFormBody( FormBody formBody ) {
        // The form's flag picks the encoding. In urlencoded mode every part is added by name and
        // value whatever its part type. In multipart mode only StringPart and FilePart are
        // written, and other part types are passed over.
        if( !formBody.isUseMultiPartMode() ) {
            //urlencoded模式
            okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();
            for( Part part : formBody.getParts() ) {
                builder.add( part.getName(), part.getValue() );
            }
            return builder.build();
        } else {
            //multipart模式
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType( MultipartBody.FORM );
            for( Part add : formBody.getParts() ) {
                if( add instanceof StringPart ) {
                    StringPart temp = ( StringPart ) add;
                    builder.addFormDataPart( temp.getName(), temp.getValue() );
                } else if( add instanceof FilePart ) {
                    FilePart filePart = ( FilePart ) add;
                    System.out.println( "name:" + filePart.getName() );
                    System.out.println( "fileName: " + filePart.getFile().getName() );
                    System.out.println( "contentType: " + filePart.getContentType() );
                    // The upload is labelled with the file's base name and the part's content type
                    // string, and OkHttp reads the file's contents when the body is written.
                    builder.addFormDataPart( filePart.getName(), filePart.getFile().getName(),
                                             okhttp3.RequestBody.create(
                                                     MediaType.parse( filePart.getContentType() ),
                                                     filePart.getFile() ) );
                }
            }
            return builder.build();
        }
    }

    private okhttp3.RequestBody convertStreamBody( final InputStreamBody streamBody ) {
        return new okhttp3.RequestBody() {

            @Override
            public MediaType contentType() {
                return MediaType.parse( streamBody.getContentType().getValue() );
            }

            @Override
            public long contentLength() throws IOException {
                // A length of -1 tells OkHttp that the size is unknown, so it does not send a
                // fixed Content-Length.
                return -1;
            }

            @Override
            public void writeTo( BufferedSink sink ) throws IOException {
                // The source starts as null so that the finally block can close whatever was
                // opened, even if writeAll fails partway. The input stream is fetched again on
                // each write.
                Source in = null;
                try {
                    in = Okio.source( streamBody.getInputStream() );
                    sink.writeAll( in );
                } finally {
                    Util.closeQuietly( in );
                }
            }
        };
    }
}
