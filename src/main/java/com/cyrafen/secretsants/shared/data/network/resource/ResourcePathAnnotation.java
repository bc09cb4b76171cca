package com.cyrafen.secretsants.shared.data.network.resource;

/**
 * Runtime instance of the resource annotation, carrying its path.
 */
public final class ResourcePathAnnotation implements u5.a_2 {
    /**
     * A null path makes equals and hashCode throw NullPointerException.
     */
    public final String path;

    @Override
    public final boolean equals(Object o) {
        // Equal to any u5.a_2 with the same path, not only this class.
        if (!(o instanceof u5.a_2)) {
            return false;
        }
        u5.a_2 other = (u5.a_2) o;
        if (!path.equals(other.path())) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return S4.b_2.p(new StringBuilder("@io.ktor.resources.Resource(path="), path, ")");
    }

    public ResourcePathAnnotation(String path) {
        this.path = path;
    }

    @Override
    public final Class annotationType() {
        return u5.a_2.class;
    }

    @Override
    public final int hashCode() {
        // XOR with a fixed constant, so equal paths always give equal hashes.
        return path.hashCode() ^ 0x19fdae5b;
    }

    @Override
    public final String path() {
        return path;
    }
}
