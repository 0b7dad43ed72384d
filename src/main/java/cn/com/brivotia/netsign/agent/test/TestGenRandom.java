/*
 * Exercises random generation with envelope output. main initializes NetSignAgent and parses one
 * certificate from Base64 text into the static cert. test1 then asks for 32 random bytes and
 * prints the raw value along with its envelope and cipher forms. It next decrypts that envelope
 * and rewraps it for a named DN. cert must be set before test1 runs, because test1 reads its
 * public key.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.agent.NetSignAgent;
import cn.com.brivotia.netsign.agent.NetSignResult;
import cn.com.brivotia.netsign.agent.SecurityRandom;
import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.io.FileInputStream;
import java.security.cert.X509Certificate;
import java.util.PropertyResourceBundle;

public class TestGenRandom {

    /**
     * Set once in main, then used in test1 both as the certificate arguments and as the source of
     * the public key.
     */
    private static X509Certificate cert;

    public static void main(String[] args) {
        try{
            FileInputStream fis = new FileInputStream("D:\\WORK\\myjava\\infosec\\netsign\\PBC2_COM_NetSign\\netsignagent.properties");
            NetSignAgent.initialize(new PropertyResourceBundle(fis));
            cert = NetSignAgent.generateCertificate("MIIDAzCCAeugAwIBAgIES5IBODANBgkqhkiG9w0BAQUFADA2MQswCQYDVQQGEwJjbjESMBAGA1UEChMJc3luMDgwOTI0MRMwEQYDVQQDEwpyb290MDgwOTI0MB4XDTA4MTEwNzA4NDMyMVoXDTE3MTEwNzA4NDMyMVowMTEOMAwGA1UEAwwFNXllYXIxEjAQBgNVBAoMCXN5bjA4MDkyNDELMAkGA1UEBhMCY24wgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBAPFcLIYgYbuz18NEMcn7hopBOcUWQt0mmfjyWWJPCr5C5UltMfyXO2yPJb1EnAbfCDe72vQpl++DpvJwMlPCwnkoQGYs/SEtZYyYiiIhGOh5YRTCN0HJJlkwBkp2HE6EXTcdbUCA+ppwDsqsv+VUr63fKF45U+qOtempmT/u/uX1AgMBAAGjgaEwgZ4wEQYJYIZIAYb4QgEBBAQDAgWgMAkGA1UdEwQCMAAwUgYDVR0fBEswSTBHoEWgQ6RBMD8xDjAMBgNVBAMMBWNybDE2MQwwCgYDVQQLDANjcmwxEjAQBgNVBAoMCXN5bjA4MDkyNDELMAkGA1UEBhMCY24wCwYDVR0PBAQDAgbAMB0GA1UdJQQWMBQGCCsGAQUFBwMCBggrBgEFBQcDBDANBgkqhkiG9w0BAQUFAAOCAQEAnSkwt7bs/8GvdmGSmX8N6D+t8fO33OJVDtynhZr03kySffhwCLd221lDf4lauLyeut8wigqWmPEBGtQ8xRn+RqlTnDpRFBlAqD6TbeKjdrZ5ZvTH2fEXes7duZTAHu7I7yPqoc9wMK2il3sai30NntusE1aUDy92V4qM1BQSB1PDYGMJ8Hz1N2OU7uMKSP0KiOs6jwzbKxp3jjqPgFfR8W05UVnzISp6XbqRFCArf0a8ErvQGy41eom0bN/2itQBqe4GyvhFnFkzQ9L8Lru+atzzfFTKCO90WwOFZICvJMAZakrqgQrvMdCLUcB7glVN4TfyLYoOt1s0bGNLSk6F+w==".getBytes());            
            
            test1();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    private static void test1() throws Exception{
        System.out.println("-----------------gen random----------------------");
        SecurityRandom random=new SecurityRandom();
        // Results come back through the SecurityRandom object rather than as a return value. This
        // call passes a byte count of 32, plus cert and its public key, which come from the same
        // certificate.
        NetSignAgent.generateRandom(32, null, cert, null, true, cert.getPublicKey(), random);
        // The raw random value may be null, so it is logged only when present. The envelope and
        // cipher text are printed either way.
        if(random.getRandom()!=null){
            ConsoleLogger.logBinary("rans", random.getRandom());
        }
        System.out.println("env:"+random.getRandomEnvelopeB64());
        System.out.println("cipher:"+random.getRandomCipherB64());
        
        System.out.println("-----------------decrypt env----------------------");
        // Decrypts the envelope that generateRandom returned, passing a null DN, and prints the
        // recovered bytes as text.
        NetSignResult ret=NetSignAgent.decryptEnvelope(random.getRandomEnvelopeB64(),null);
        System.out.println(new String(ret.getByteArrayResult("Byte_Array_Plain_Text")));
        
        System.out.println("-----------------rewarp env----------------------");
        // rewarpEnvelope takes the raw envelope bytes from getRandomEnvelope, not the Base64 form
        // used for decryption above. It rewraps the envelope for the given DN, and the result is
        // read back as Base64 enveloped text.
        ret=NetSignAgent.rewarpEnvelope(random.getRandomEnvelope(), "CN=5year,O=syn080924,C=cn", null, null, null);
        System.out.println(ret.getStringResult("Base64_Enveloped_Text"));
    }
    
}
