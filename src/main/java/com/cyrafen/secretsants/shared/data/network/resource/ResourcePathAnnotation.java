/*
 * Represents a Ktor Resource annotation as an ordinary object that holds one path, so an
 * annotation value can be built at runtime. equals, hashCode and toString depend only on that
 * path, and annotationType reports the Resource interface.
 */
package com.cyrafen.secretsants.shared.data.network.resource;

/**
 * Runtime instance of the resource annotation, carrying its path.
 */
public final class ResourcePathAnnotation implements io.ktor.resources.Resource {
    /**
     * The path is not checked for null, yet equals and hashCode call methods on it, so a null path
     * makes both of them throw.
     */
    public final String path;

    @Override
    public final boolean equals(Object o) {
        // Equal to any io.ktor.resources.Resource with the same path, not only this class.
        if (!(o instanceof io.ktor.resources.Resource)) {
            return false;
        }
        io.ktor.resources.Resource other = (io.ktor.resources.Resource) o;
        if (!path.equals(other.path())) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return new StringBuilder("@io.ktor.resources.Resource(path=").append(path).append(")").toString();
    }

    public ResourcePathAnnotation(String path) {
        this.path = path;
    }

    @Override
    public final Class annotationType() {
        return io.ktor.resources.Resource.class;
    }

    @Override
    public final int hashCode() {
        return path.hashCode() ^ 0x19fdae5b;
    }

    @Override
    public final String path() {
        return path;
    }
}
