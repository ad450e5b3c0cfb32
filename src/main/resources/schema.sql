CREATE SCHEMA IF NOT EXISTS DBA;
CREATE TABLE IF NOT EXISTS DBA.tbt_docmenttemplet (
    c_documentnum VARCHAR(50) PRIMARY KEY,
    c_moddate TIMESTAMP,
    c_modtype VARCHAR(10),
    c_url VARCHAR(500)
);
