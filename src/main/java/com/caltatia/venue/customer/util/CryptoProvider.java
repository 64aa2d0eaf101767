package com.caltatia.venue.customer.util;

import java.security.Provider;

/**
 * Android 7.0起移除了"Crypto"提供者，这里重新提供SHA1PRNG，使同一种子生成同一AES密钥
 */
public final class CryptoProvider extends Provider {

    public CryptoProvider() {
        // Registers under the provider name Crypto with a single service, so a SecureRandom
        // SHA1PRNG request naming this provider is served by the class mapped below.
        super("Crypto", 1.0, "HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)");
        // 种子确定时输出确定的SHA1PRNG实现(JDK的SUN提供者)
        put("SecureRandom.SHA1PRNG", "sun.security.provider.SecureRandom");
        put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
    }
}
