// Stand-in for androidx.core's Person.Builder (androidx is not served).
package unnamed;

public final class PersonBuilder {
    public CharSequence name;
    public boolean important;

    public Person build() {
        return new Person(name, important);
    }
}
