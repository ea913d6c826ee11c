// Test/dev stand-in for the app's .NET SOAP services: HR ResumeService.asmx (resume pools, view contact, collect, classify, interviews).
package stubserver;

class ResumeService extends Service {
    ResumeService(StubServer server) {
        super(server, true);
    }
}
