// Test/dev stand-in for the app's .NET SOAP services: the seeker's Resume.asmx (a resume's basic information).
package stubserver;

class Resume extends Service {
    Resume(StubServer server) {
        super(server, false);
    }
}
