package crypto;

/** The parts a resource key is derived from: four key parts, the algorithm and its iterations. */
public final class KeyMaterial {
    public final String first;
    public final String second;
    public final String third;
    public final String salt;
    public final String algorithm;
    public final int iterationCount;

    public KeyMaterial(String first, String second, String third, String salt, String algorithm, int iterationCount) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.salt = salt;
        this.algorithm = algorithm;
        this.iterationCount = iterationCount;
    }
}
