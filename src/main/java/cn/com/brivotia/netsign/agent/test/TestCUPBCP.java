/*
 * Exercises PBCAgent2G against a sign server. Each test opens a connection through connectServer,
 * runs one operation or a pair of operations, prints the result or the return code, and closes the
 * connection. After each call the agent reports success through getReturnCode. main runs only
 * testEncrypt, which encrypts a fixed text for a certificate identifier and then decrypts it
 * again. testSign does the same with sign and verify, and testDecrypt decrypts a stored cipher
 * text.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.agent.PBCAgent2G;

public class TestCUPBCP {

    /**
     * testEncrypt and testSign use this identifier; testDecrypt shadows it with its own.
     */
    private static String certID = "CN=5year,O=syn080924,C=cn";
    private static byte[] plain = "11111111".getBytes();
    private static String digestAlg = "SHA1";

    public static void main(String args[]) throws Exception {

        testEncrypt();
    }

    private static PBCAgent2G connectServer() {
        PBCAgent2G agent = new PBCAgent2G();
        // Host, port and password are fixed here, and every test needs this server to be
        // reachable.
        agent.openSignServer("10.20.85.34", 50005, "PASSWORD_PLACEHOLDER");

        return agent;
    }

    private static void testDecrypt() {
        PBCAgent2G agent = connectServer();
        String hsmResult = "sOMiMk6FML2VS3Tr+TqWQOf1mTqPDJc6g1NZ1Gik00ikyTqdmVOHWzUMYt/RWEBDgzCA7/+L2YdLszfNDWB3pS4Mv2i3if64DuxCi/7CT7u3C0jROcOUJvVlTBXzgscb9mD5lxaBiUj9O++ovLoI1VEnxtVuCKneAguGyF+Y2gDj+/Me6AykXhfx04CU06npUQE9ykInRQ2I8aYMVullmDLkvGoOI1iGsXrheC1qslGTXS7pNwQn52vlZ/++TrwfeMt8A/m39xaMMMjRiUuOPHZsT4pIra7NtOZIZlnfR8GZMg/R6ugBT5XjWTspiwB7lX8knIABwc1k65aUyM2BQw==";
        String certID = "1002632709";
        byte[] dec = agent.CUPBCPDecrypt(hsmResult, certID);
        System.out.println(agent.getReturnCode());
        System.out.println(new String(dec));
    }

    private static void testEncrypt() {
        PBCAgent2G agent = connectServer();
        try {
            String hsmResult = agent.CUPBCPEncrypt(plain, certID);

            // A return code above -1 counts as success.
            if (agent.getReturnCode() > -1)
                System.out.println("cipher text:" + hsmResult);
            else
                System.out.println("encrypt failed:" + agent.getReturnCode());

            byte[] dec = agent.CUPBCPDecrypt(hsmResult, certID);
            if (agent.getReturnCode() > -1)
                System.out.println("plain text:" + new String(dec));
            else
                System.out.println("decrypt failed:" + agent.getReturnCode());
        } finally {
            // closeSignServer runs in finally, so the connection is closed even when an operation
            // throws.
            if (agent != null)
                agent.closeSignServer();
        }
    }

    private static void testSign() {
        PBCAgent2G agent = connectServer();
        try {
            String hsmResult = agent.CUPBCPRawSign(plain, certID, digestAlg);

            if (agent.getReturnCode() > -1) {
                System.out.println("signed text:" + hsmResult);
            } else {
                System.out.println("sign failed:" + agent.getReturnCode());
            }
            boolean blnResult = agent.CUPBCPRawVerify(plain, hsmResult, certID, digestAlg);
            if (!blnResult) {
                System.out.println("verify failed:" + agent.getReturnCode());
            } else {
                System.out.println("verify successed.");
            }

        } finally {
            if (agent != null)
                agent.closeSignServer();
        }
    }
}
