package cn.com.brivotia.netsign.communication;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Reads a serialized AbstractMessage and resolves only the classes a message holds: the message
 * classes, byte arrays, lists, and the serialized forms of its certificate and public key. Any
 * other class in the stream is refused with InvalidClassException.
 */
public class MessageInputStream extends ObjectInputStream {

	private static final Set<String> ALLOWED = new HashSet<String>(Arrays.asList(
			"cn.com.brivotia.netsign.base.AbstractMessage", "cn.com.brivotia.netsign.base.NSMessage",
			"cn.com.brivotia.netsign.base.NSMessageOpt", "[B", "java.util.ArrayList",
			"java.security.cert.Certificate$CertificateRep", "java.security.KeyRep",
			"java.security.KeyRep$Type", "java.lang.Enum", "java.math.BigInteger", "java.lang.Number",
			"cn.com.brivotia.jce.provider.JCERSAPublicKey", "cn.com.brivotia.jce.provider.JCESM2PublicKey"));

	public MessageInputStream(InputStream in) throws IOException {
		super(in);
	}

	protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
		if (!ALLOWED.contains(desc.getName())) {
			throw new InvalidClassException(desc.getName(), "not a class of a message");
		}
		return super.resolveClass(desc);
	}
}
