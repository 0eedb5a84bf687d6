package json

/** The Json { } settings builder (a, c and e are its flags); the same class as pc.h_2. */
typealias JsonBuilder = pc.h_2
