/*
 * Represents a Ktor Resource annotation as a plain object that carries one path string. Two such
 * values compare equal exactly when their paths match. Hashing mixes the path's hash with a fixed
 * constant, and toString renders the annotation form.
 */
package com.cyrafen.secretsants.shared.data.network.resource;

/**
 * Runtime instance of the resource annotation, carrying its path.
 */
public final class ResourceRouteAnnotation implements io.ktor.resources.Resource {
    public final String path;

    @Override
    public final boolean equals(Object o) {
        // Matches any io.ktor.resources.Resource implementation whose path() is equal, whatever its class.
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

    /**
     * Stores the path as given without a null check; equals and hashCode later dereference it.
     */
    public ResourceRouteAnnotation(String path) {
        this.path = path;
    }

    @Override
    public final Class annotationType() {
        return io.ktor.resources.Resource.class;
    }

    @Override
    public final int hashCode() {
        // Equal objects get equal hashes, because both methods read only path and the XOR constant
        // never changes.
        return path.hashCode() ^ 0x19fdae5b;
    }

    @Override
    public final String path() {
        return path;
    }
}
